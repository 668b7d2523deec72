/*
 * Declares the KeywordLink builder type named in KeywordLink's Message parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class KeywordLinkBuilder extends Message.Builder<KeywordLink, KeywordLinkBuilder> {
}
