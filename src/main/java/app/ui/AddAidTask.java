/*
 * Function object that adds its aid to the shared AwemeFilter.selectedAids set when invoked.
 */
package app.ui;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAidTask extends LambdaBase implements Function0 {
    public final String aid;

    @Override
    public final Object invoke() {
        HashSet<String> selectedAids = AwemeFilter.selectedAids;
        String aid = this.aid;
        // A null aid is stored as an empty string, and the set drops duplicates.
        selectedAids.add(aid == null ? "" : aid);
        return Unit.INSTANCE;
    }

    public AddAidTask(String aid) {
        super(0);
        this.aid = aid;
    }
}
