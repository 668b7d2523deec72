package app.ui;

import X._0o9K;

public interface ConversationSubscription extends Registrable {
   _0o9K getConversationFlow();
}
