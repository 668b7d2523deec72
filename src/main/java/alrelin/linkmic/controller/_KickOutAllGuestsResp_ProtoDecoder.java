/*
 * Decodes a KickOutAllGuestsResp from a ProtoReader3. Tag 1 is a nested common response, each tag
 * 2 appends one removed user id, and each tag 3 is a nested map entry that adds one id-to-string
 * pair to removedLinkerSessionIds. The list and the map are created before the loop, so both exist
 * even when empty. Each map entry is read with its own beginMessage and endMessage pair inside the
 * outer tag loop.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class _KickOutAllGuestsResp_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      KickOutAllGuestsResp resp = new KickOutAllGuestsResp();
      resp.removedUserIds = new ArrayList();
      resp.removedLinkerSessionIds = new HashMap();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return resp;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  ProtoReaderUtils.skipField(reader);
               } else {
                  // map entry: key is field 1, value is field 2
                  long entryStart = reader.beginMessage();
                  // Key and value start as null so the end-of-entry check can tell whether each
                  // part was present; a primitive long could not mark absence.
                  String value = null;
                  Long key = null;

                  while(true) {
                     int entryTag = reader.nextTag();
                     if (entryTag == -1) {
                        reader.endMessage(entryStart);
                        // The key is checked before the value, so an entry with neither field
                        // throws the key error, and an entry holding only key 42 throws the value
                        // error. A valid entry whose key was already seen replaces the earlier
                        // string, because put overwrites.
                        if (key != null) {
                           if (value != null) {
                              resp.removedLinkerSessionIds.put(key, value);
                           } else {
                              throw new IllegalStateException("Map value must not be null!");
                           }
                        } else {
                           throw new IllegalStateException("Map key must not be null!");
                        }
                        // This break leaves only the entry loop, and control returns to the outer
                        // loop for the response's next tag.
                        break;
                     }

                     // If field 1 or 2 repeats inside one entry, the later read replaces the
                     // earlier key or value before the pair is stored.
                     if (entryTag != 1) {
                        if (entryTag == 2) {
                           value = ProtoReaderUtils.readString(reader);
                        }
                     } else {
                        key = reader.readInt64();
                     }
                  }
               }
            } else {
               // Each tag 2 appends one int64, so three occurrences give a three-element
               // removedUserIds list in wire order.
               resp.removedUserIds.add(reader.readInt64());
            }
         } else {
            resp.commonResp = _LinkMicCommonResp_ProtoDecoder.decode(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
