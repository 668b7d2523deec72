/*
 * Names the builder type that ActivityInfo uses in its generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActivityInfoBuilder extends Message.Builder<ActivityInfo, ActivityInfoBuilder> {

}
