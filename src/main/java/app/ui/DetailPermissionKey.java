/*
 * Declares a ReadableValueHolder subtype typed to DetailLivePermission values.
 */
package app.ui;

import com.bytedance.android.livesdkapi.user.DetailLivePermission;

public final class DetailPermissionKey extends ReadableValueHolder<DetailLivePermission> {}
