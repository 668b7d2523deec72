/*
 * Stores the raw fit string and converts it through ObjectFitParser only when applied, so unknown
 * strings become CONTAIN at that point.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;

/**
 * 填充模式
 */
public final class ObjectFitSetter implements PlayerAction4 {

    public final String objectFit;

    public ObjectFitSetter(String objectFit) {
        this.objectFit = objectFit;
    }

    @Override
    public void applyTo(AnimaXPlayer player) {
        player.setObjectFit(ObjectFitParser.parse(objectFit));
    }
}
