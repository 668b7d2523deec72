/*
 * An annotation with one optional string value. With no Retention annotation it keeps the default
 * class retention, so reflection cannot read it at runtime.
 */
package app.ui;

public @interface BridgeString {

    String value() default "";
}
