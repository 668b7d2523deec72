/*
 * Holds process-wide mutable session values in static fields, starting empty, with index -1 and
 * round zero.
 */
package app.ui;

public final class TakoSessionState {
    public static final TakoSessionState INSTANCE = new TakoSessionState();
    public static String sessionToken = "";
    public static String lastSessionId = "";
    public static int sessionIndex = -1;
    public static int sessionRound = 0;
    public static long sessionTime;
}
