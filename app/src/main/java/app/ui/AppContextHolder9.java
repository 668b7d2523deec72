/*
 * Holds one static application Context, set once by TemplateSourceUtils.initialize.
 */
package app.ui;

import android.content.Context;

/**
 * 应用上下文
 */
public final class AppContextHolder9 {
    public static Context appContext;
}
