/*
 * A plain mutable holder for an id list, a count and an update time, any of which may be null.
 */
package app.ui;

import java.util.List;

public final class RecoInfoBundle {
    public List<String> idList;
    public Integer count;
    public Long updateTime;
}
