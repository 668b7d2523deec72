/*
 * Gson type token that captures ExtraBaseResponse of UnifyBaseBusinessResponse.Data.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import webcast.api.room.UnifyBaseBusinessResponse;

public final class MiddleTouchType extends TypeToken<ExtraBaseResponse<UnifyBaseBusinessResponse.Data>> {
}
