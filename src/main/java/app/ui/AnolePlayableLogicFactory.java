/*
 * Singleton ad-setting object that AnolePlayableLogicSet uses to build the parameter groups of its
 * events.
 */
package app.ui;

public final class AnolePlayableLogicFactory extends AdSettingBase {
    public static final AnolePlayableLogicFactory instance = new AnolePlayableLogicFactory();
}
