/*
 * Maps a Long input to startTime minus that input, boxed as a Long. Kinds 0 and 1 compute the same
 * difference, and any other kind returns null. For example, startTime 500 with input 200 gives
 * 300.
 */
package Y;

import app.ui.Mapper;


public class ElapsedTimeDeltaMapper implements Mapper {
    public final int kind;
    public long startTime;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Long after = (Long) obj;
                return this.startTime - after;
            }
            case 1: {
                Long after = (Long) obj;
                return this.startTime - after;
            }
        }
        return null;
    }

    public ElapsedTimeDeltaMapper(long startTime, int kind) {
        this.kind = kind;
        this.startTime = startTime;
    }
}
