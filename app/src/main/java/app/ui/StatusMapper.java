/*
 * Maps integer codes to other integers: 1 to 5 through a fixed table, any other code below 100
 * (negatives included) to 1000, and the rest to -1.
 */
package app.ui;

public final class StatusMapper {
    public static final StatusMapper INSTANCE = new StatusMapper();

    public static int toStatus(int code) {
        if (code == 1) return 2;
        if (code == 2) return 3;
        if (code == 3) return 4;
        if (code == 4) return 1;
        if (code == 5) return 0;
        return code < 100 ? 1000 : -1;
    }
}
