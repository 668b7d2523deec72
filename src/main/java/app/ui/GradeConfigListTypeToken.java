package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import alrelin.api.user_level.GradeConfig;

/**
 * Type token for grade config list serialization/deserialization.
 */
public final class GradeConfigListTypeToken extends TypeToken<List<GradeConfig>> {
}
