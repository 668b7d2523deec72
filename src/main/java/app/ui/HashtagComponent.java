/*
 * Holds the HashTagApiV2 service and a HashtagOperatorImpl that sends hashtag calls through it.
 */
package app.ui;

import com.bytedance.android.livesdk.hashtag.HashTagApiV2;

public final class HashtagComponent implements OperatorHolder {
    public final HashTagApiV2 api;
    public final HashtagOperatorImpl operator;

    public HashtagComponent() {
        ServiceLocator4.getInstance().getClass();
        this.api = (HashTagApiV2) ServiceLocator4.get(HashTagApiV2.class);
        // The operator keeps a reference to this component and reads api on each call, so api is
        // assigned first.
        this.operator = new HashtagOperatorImpl(this);
    }

    @Override
    public final ApiOperator getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
