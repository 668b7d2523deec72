/*
 * Holds a table of 84 host names, host01.example through host84.example, in ascending order with
 * no duplicates, plus one shared instance. The class defines no methods, so it only supplies data,
 * and any rule for comparing a host against DOMAINS is left to the code that reads it.
 */
package app.ui;

public final class HostAllowList {

    /**
     * Created eagerly at class initialization. The class has no instance fields, so every instance
     * behaves alike, and because no constructor is declared, the default public one also lets
     * other code create more instances.
     */
    public static final HostAllowList INSTANCE = new HostAllowList();

    /**
     * The final modifier fixes only the array reference. Any code that can reach the array can
     * reassign its elements, and every reader sees such a change because there is one shared
     * array. Entries are lowercase with no scheme, port or trailing dot, so an equals comparison
     * matches host07.example but not HOST07.example or host07.example:443.
     */
    public static final String[] DOMAINS = new String[] {
            "host01.example",
            "host02.example",
            "host03.example",
            "host04.example",
            "host05.example",
            "host06.example",
            "host07.example",
            "host08.example",
            "host09.example",
            "host10.example",
            "host11.example",
            "host12.example",
            "host13.example",
            "host14.example",
            "host15.example",
            "host16.example",
            "host17.example",
            "host18.example",
            "host19.example",
            "host20.example",
            "host21.example",
            "host22.example",
            "host23.example",
            "host24.example",
            "host25.example",
            "host26.example",
            "host27.example",
            "host28.example",
            "host29.example",
            "host30.example",
            "host31.example",
            "host32.example",
            "host33.example",
            "host34.example",
            "host35.example",
            "host36.example",
            "host37.example",
            "host38.example",
            "host39.example",
            "host40.example",
            "host41.example",
            "host42.example",
            "host43.example",
            "host44.example",
            "host45.example",
            "host46.example",
            "host47.example",
            "host48.example",
            "host49.example",
            "host50.example",
            "host51.example",
            "host52.example",
            "host53.example",
            "host54.example",
            "host55.example",
            "host56.example",
            "host57.example",
            "host58.example",
            "host59.example",
            "host60.example",
            "host61.example",
            "host62.example",
            "host63.example",
            "host64.example",
            "host65.example",
            "host66.example",
            "host67.example",
            "host68.example",
            "host69.example",
            "host70.example",
            "host71.example",
            "host72.example",
            "host73.example",
            "host74.example",
            "host75.example",
            "host76.example",
            "host77.example",
            "host78.example",
            "host79.example",
            "host80.example",
            "host81.example",
            "host82.example",
            "host83.example",
            "host84.example"
    };
}
