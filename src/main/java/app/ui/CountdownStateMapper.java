/*
 * Maps a status code to a state. 1 gives ONGOING and 2 gives FINISH. Every other code, including 0
 * and negative values, gives IDLE.
 */
package app.ui;

public final class CountdownStateMapper {

    public static final CountdownState7 fromCode(int code) {
        return code != 1
                ? code != 2
                ? CountdownState7.IDLE
                : CountdownState7.FINISH
                : CountdownState7.ONGOING;
    }
}
