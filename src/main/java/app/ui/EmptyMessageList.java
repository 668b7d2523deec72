/*
 * Null-object MessageList that holds nothing and ignores every change. Its mutators do nothing,
 * the boolean ones report false, size is 0, isEmpty is true and get returns null. Callers can use
 * it wherever a list is required but none exists, without adding null checks.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class EmptyMessageList implements MessageList {
    public EmptyMessageList() {
    }

    @Override // app.ui.MessageList
    public final boolean add(ChatMessage chatMessage) {
        return false;
    }

    @Override // app.ui.MessageList
    public final void addAll(List<ChatMessage> list) {
    }

    @Override // app.ui.MessageList
    public final void addList(List<ChatMessage> list) {
    }

    @Override // app.ui.MessageList
    public final void appendList(List<ChatMessage> list) {
    }

    @Override // app.ui.MessageList
    public final void clear() {
    }

    @Override // app.ui.MessageList
    public final boolean delete(ChatMessage chatMessage) {
        return false;
    }

    @Override // app.ui.MessageList
    public final ChatMessage get(int i) {
        // There is no bounds check, so any index, even a negative one, yields null rather than an
        // exception.
        return null;
    }

    @Override // app.ui.MessageList
    public final boolean isEmpty() {
        return true;
    }

    @Override // app.ui.MessageList
    public final void replaceList(List<ChatMessage> list) {
    }

    @Override // app.ui.MessageList
    public final int size() {
        return 0;
    }

    @Override // app.ui.MessageList
    public final List<ChatMessage> toListCopy() {
        // This returns the shared immutable empty list, so callers cannot add to the returned
        // copy.
        return Collections.emptyList();
    }

    @Override // app.ui.MessageList
    public final MessageList toSubList(int i, int i2) {
        // A sublist of an empty list is the list itself, whatever bounds are passed.
        return this;
    }

    @Override // app.ui.MessageList
    public final boolean update(ChatMessage chatMessage) {
        return false;
    }

    @Override // app.ui.MessageList
    public final void updateList(List<ChatMessage> list) {
    }
}
