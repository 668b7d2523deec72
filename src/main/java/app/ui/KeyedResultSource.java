/*
 * Reports whether a type is cached, and fetches its decoder per uid through a continuation.
 */
package app.ui;

public interface KeyedResultSource {
   <T> boolean isCached(ProtoType<T> type);

   <T> Object fetch(ProtoType<T> type, String uid, Continuation<? super ByteDecoder<T>> continuation);
}
