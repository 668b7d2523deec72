/*
 * Contract for any object that can supply a BadgeStruct, taking no arguments.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

public interface BadgeProvider {
    BadgeStruct getBadge();
}
