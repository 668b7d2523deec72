package app.ui;

import kotlin.jvm.functions.Function0;

public final class AwemeListProvider extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        // Each call asks the receiver again, so the current list is returned rather than one taken
        // at construction.
        return ((AwemePoolSeedRequest) this.receiver).getAwemeList();
    }

    public AwemeListProvider(Object obj) {
        super(0, obj, AwemePoolSeedRequest.class, "getAwemeList", "getAwemeList()Ljava/util/List;", 0);
    }
}
