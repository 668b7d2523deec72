/*
 * Declares a ReadableValueHolder subtype typed to ApplyLivePermission values.
 */
package app.ui;

import com.bytedance.android.livesdkapi.user.ApplyLivePermission;

public final class ApplyPermissionKey extends ReadableValueHolder<ApplyLivePermission> {}
