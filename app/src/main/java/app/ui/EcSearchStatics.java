/*
 * Singleton holder exposing only its own INSTANCE, with no other members.
 */
package app.ui;

public final class EcSearchStatics {
    public static final EcSearchStatics INSTANCE = new EcSearchStatics();
}
