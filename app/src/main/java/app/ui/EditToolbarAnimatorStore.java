/*
 * Holds one shared Keva repository where toolbar animation counters are kept.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class EditToolbarAnimatorStore {
    public static final Keva repo = Keva.getRepo("edit_tool_bar_animator_recorder");
}
