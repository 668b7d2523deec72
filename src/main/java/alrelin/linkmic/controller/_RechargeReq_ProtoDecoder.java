/*
 * Decodes one RechargeReq from a ProtoReader3 by reading field tags in a loop until readTag
 * returns -1. Each known field number is filled by a string read, an int64 read or a nested
 * decoder, and every other field is skipped. The value from pushLimit is passed back to popLimit
 * only on that end path, just before the object is returned.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

public final class _RechargeReq_ProtoDecoder implements ValueBinder2 {
  @Override
  public final Object read(ProtoReader3 protoReader) {
    RechargeReq rechargeReq = new RechargeReq();
    long limit = protoReader.pushLimit();
    while (true) {
      int nextTag = protoReader.readTag();
      if (nextTag == -1) {
        protoReader.popLimit(limit);
        return rechargeReq;
      } else if (nextTag == 1) {
        rechargeReq.common = _LinkCommon_ProtoDecoder.decodeStatic(protoReader);
      } else if (nextTag != 2) {
        if (nextTag != 3) {
          if (nextTag != 4) {
            if (nextTag != 5) {
              if (nextTag != 6) {
                // Any other field number, such as 7, is skipped so unknown fields do not stop the
                // loop.
                ProtoReaderUtils.skipField(protoReader);
              } else {
                rechargeReq.routeId = protoReader.readString();
              }
            } else {
              rechargeReq.type = protoReader.readInt64();
            }
          } else {
            rechargeReq.target = _Player_ProtoDecoder.decodeStatic(protoReader);
          }
        } else {
          rechargeReq.myself = _Player_ProtoDecoder.decodeStatic(protoReader);
        }
      } else {
        rechargeReq.channelId = protoReader.readString();
      }
    }
  }

  @Override
  public final void readInto(ProtoReader3 protoReader, Object obj, List list) {
  }
}
