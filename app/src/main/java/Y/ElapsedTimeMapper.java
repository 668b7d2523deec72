/*
 * Maps a Long input to startTime minus that input; for example, startTime 900 with input 400 gives
 * 500. Kinds 0 and 1 are identical, any other kind returns null, and a null input throws when it
 * is unboxed.
 */
package Y;

import app.ui.Mapper;


public class ElapsedTimeMapper implements Mapper {
    public final int kind;
    public long startTime;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Long rspTs = (Long) obj;
                return this.startTime - rspTs;
            }
            case 1: {
                Long rspTs = (Long) obj;
                return this.startTime - rspTs;
            }
        }
        return null;
    }

    public ElapsedTimeMapper(long startTime, int kind) {
        this.kind = kind;
        this.startTime = startTime;
    }
}
