/*
 * Looks up keys for, checks and clears stored fake messages, and lists the supported chat types.
 */
package app.ui;

import java.util.Set;

public interface FakeMessageStore {
    String getMessageKey(FakeMsgParams message);
    
    boolean containsMessage(FakeMsgParams message);
    
    void clearFakeMessage(FakeMsgParams message);
    
    Set<Integer> getSupportedChatTypes();
}
