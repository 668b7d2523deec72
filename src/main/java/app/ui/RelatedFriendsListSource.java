/*
 * Abstract base configuration that always passes false as the second superclass argument and
 * forwards the flag. It leaves the three string lists to subclasses.
 */
package app.ui;

import java.util.List;

public abstract class RelatedFriendsListSource extends BaseProtocolConfig {
    public RelatedFriendsListSource(ListConfig listConfig, boolean flag) {
        super(listConfig, false, flag);
    }

    public abstract List<String> getPrimaryValues();

    public abstract List<String> getSecondaryValues();

    public abstract List<String> getExtraValues();
}
