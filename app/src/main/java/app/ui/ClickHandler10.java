/*
 * Contract for handling a click on an Effect, plus a flag saying whether handling is enabled.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface ClickHandler10 {
    boolean handleClick(Effect effect);

    boolean isEnabled();
}
