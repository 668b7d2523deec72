package app.ui;

import kotlin.jvm.functions.Function0;

public final class AwemeListGetter extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        // The receiver given to the constructor must be an AwemePoolSeedRequest, or this cast
        // throws.
        return ((AwemePoolSeedRequest) this.receiver).getAwemeList();
    }

    public AwemeListGetter(Object obj) {
        super(0, obj, AwemePoolSeedRequest.class, "getAwemeList", "getAwemeList()Ljava/util/List;", 0);
    }
}
