package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

// Key for session info
public final class SessionInfoKey implements TypedKey<SessionInfo> { }
