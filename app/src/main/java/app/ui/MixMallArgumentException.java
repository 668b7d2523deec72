/*
 * Final IllegalArgumentException subtype that adds no fields, constructors or behavior.
 */
package app.ui;

public final class MixMallArgumentException extends IllegalArgumentException {

}
