/*
 * Decodes one ResumeReq from a ProtoReader3, looping over field tags until readTag returns -1,
 * then restoring the pushed limit and returning the object. Field 9527 is checked first, tags 1 to
 * 3 go through nested ifs, and all others are skipped.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

import webcast.data.multilive_biz._BizResumeParams_ProtoDecoder;

public final class _ResumeReq_ProtoDecoder implements ValueBinder2 {
  @Override
  public final Object read(ProtoReader3 protoReader) {
    ResumeReq resumeReq = new ResumeReq();
    long limit = protoReader.pushLimit();
    while (true) {
      int nextTag = protoReader.readTag();
      if (nextTag == -1) {
        protoReader.popLimit(limit);
        return resumeReq;
      } else if (nextTag == 9527) {
        resumeReq.multiGuestReqExtra = _BizResumeParams_ProtoDecoder.decodeStatic(protoReader);
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            ProtoReaderUtils.skipField(protoReader);
          } else {
            resumeReq.channelId = protoReader.readString();
          }
        } else {
          resumeReq.myself = _Player_ProtoDecoder.decodeStatic(protoReader);
        }
      } else {
        resumeReq.common = _LinkCommon_ProtoDecoder.decodeStatic(protoReader);
      }
    }
  }

  @Override
  public final void readInto(ProtoReader3 protoReader, Object obj, List list) {
  }
}
