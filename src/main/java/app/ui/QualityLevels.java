/*
 * Returns the current quality level from its lazy delegate.
 */
package app.ui;

// Companion of QualityLevel2
public final class QualityLevels {
    public static QualityLevel2 getCurrent() {
        return QualityLevel2.current$delegate.getValue();
    }
}
