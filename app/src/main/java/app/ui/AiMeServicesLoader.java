/*
 * Exposes one shared instance through INSTANCE; the class has no other members.
 */
package app.ui;

public final class AiMeServicesLoader {

    public static final AiMeServicesLoader INSTANCE = new AiMeServicesLoader();
}
