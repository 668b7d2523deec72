package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in KeywordLink3's generic signature. It declares no members.
 */
public final class KeywordLinkBuilder3 extends Message.Builder<KeywordLink3, KeywordLinkBuilder3> {
}
