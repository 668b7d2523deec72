/*
 * Empty holder class; AudienceUserReturnType keeps its single instance as Companion.
 */
package app.ui;

public final class AudienceUserReturnTypeCompanion {
}
