/*
 * Shared singleton of a TypedItem2 bound to Boolean, adding no members.
 */
package app.ui;

public final class BooleanSettingKey extends TypedItem2<Boolean> {

    public final static BooleanSettingKey INSTANCE = new BooleanSettingKey();
}
