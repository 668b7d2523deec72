/*
 * Converts an integer repost state into a readable label for logs or debugging.
 */
package app.ui;

public final class RepostStateNames {
    public static final RepostStateNames INSTANCE = new RepostStateNames();

    /**
     * Static lookup. Codes 1 to 12 map to fixed labels, for example 7 gives RECEIVE_FAILED and 12
     * gives UPDATE_FAILED. Every other value, including 0, negatives and 13 or higher, falls to
     * the default and yields UNKNOWN, so the method never returns null.
     */
    public static String getStateName(int state) {
        String stateName;
        switch (state) {
            case 1:
                stateName = "SEND_ING";
                break;
            case 2:
                stateName = "SEND_SUCCESS";
                break;
            case 3:
                stateName = "SEND_FAILED";
                break;
            case 4:
                stateName = "GENERATING";
                break;
            case 5:
                stateName = "RECEIVE_ING";
                break;
            case 6:
                stateName = "RECEIVE_SUCCESS";
                break;
            case 7:
                stateName = "RECEIVE_FAILED";
                break;
            case 8:
                stateName = "DELETE_ING";
                break;
            case 9:
                stateName = "DELETE_SUCCESS";
                break;
            case 10:
                stateName = "DELETE_FAILED";
                break;
            case 11:
                stateName = "UPDATE_ING";
                break;
            case 12:
                stateName = "UPDATE_FAILED";
                break;
            default:
                stateName = "UNKNOWN";
                break;
        }
        return stateName;
    }
}
