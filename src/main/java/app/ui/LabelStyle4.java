package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;

public final class LabelStyle4
{
    public final float spacing;
    public final AwemeTextLabelModel label;

    /**
     * The content renderer passes an empty label model rather than null.
     */
    public LabelStyle4(float paramFloat, AwemeTextLabelModel paramAwemeTextLabelModel)
    {
        this.spacing = paramFloat;
        this.label = paramAwemeTextLabelModel;
    }
}
