/*
 * Gson type token that captures ExtraBaseResponse of RevenuePermissionResponse.ResponseData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import webcast.api.envelope.RevenuePermissionResponse;

public final class RevenuePermissionType extends TypeToken<ExtraBaseResponse<RevenuePermissionResponse.ResponseData>> {
}
