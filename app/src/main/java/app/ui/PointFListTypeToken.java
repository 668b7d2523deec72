/*
 * Gson type token capturing the generic type List<? extends PointF> at runtime.
 */
package app.ui;

import android.graphics.PointF;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PointFListTypeToken extends TypeToken<List<? extends PointF>> {}
