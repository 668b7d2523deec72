/*
 * Declares the IconSet builder type named in IconSet's Message parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IconSetBuilder extends Message.Builder<IconSet, IconSetBuilder> {
}
