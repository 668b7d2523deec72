/*
 * Shows dismissible toasts with an icon, anchored to a view. The success and error variants differ
 * only in the icon and the theme color attribute.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Toast 工具类
 *
 * @see ToastBuilder6
 */
public final class PdpToastHelper {

  public static final int FLAG_NONE = 0;

  /**
   * 显示成功类型的 Toast（对勾图标）
   */
  public static void showSuccessToast(@Nullable View view, @NonNull String message) {
    // A null view skips the toast silently, because both the builder and the color lookup need the
    // view.
    if (view == null) {
      return;
    }
    ToastBuilder6 builder = new ToastBuilder6(view)
        .setDismissible(true)
        .setText(message)
        .setIcon(R.raw.icon_tick_fill)
        .setIconColor(ThemeUtils.resolveColor(R.attr.zs, view.getContext()));
    builder.show();
  }

  /**
   * 显示错误类型的 Toast（感叹号图标）
   */
  public static void showErrorToast(@Nullable View view, @NonNull String message) {
    // A null view skips the toast silently, because both the builder and the color lookup need the
    // view.
    if (view == null) {
      return;
    }
    ToastBuilder6 builder = new ToastBuilder6(view)
        .setDismissible(true)
        .setText(message)
        .setIcon(R.raw.icon_exclamation_mark_circle_fill)
        .setIconColor(ThemeUtils.resolveColor(R.attr.c0, view.getContext()));
    builder.show();
  }
}
