/*
 * Decodes one ResumeResp from a ProtoReader3 by reading tags until readTag returns -1, then
 * restoring the limit from pushLimit and returning the object. Field 9527 is tested before a
 * switch over tags 1 to 11. The switch fills singular fields with nested decoders or string reads
 * and appends repeated entries to lists, and it skips anything else.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._AllListUser_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common._ContentPosition_ProtoDecoder;
import alrelin.linkmic.common._LayoutState_ProtoDecoder;
import alrelin.linkmic.common._PosIdentity_ProtoDecoder;
import alrelin.linkmic.common._SpotInfo_ProtoDecoder;

import webcast.data.multilive_biz._BizResumeResponse_ProtoDecoder;

public final class _ResumeResp_ProtoDecoder implements ValueBinder2 {
  @Override
  public final Object read(ProtoReader3 protoReader) {
    ResumeResp resumeResp = new ResumeResp();
    // All six repeated fields are created empty before reading, so absent ones come back as empty
    // lists rather than null.
    resumeResp.linkedUserInfo = new ArrayList();
    resumeResp.linkedUserUiPositions = new ArrayList();
    resumeResp.uiPos = new ArrayList();
    resumeResp.rejectEnlargeLinkmicIdList = new ArrayList();
    resumeResp.contentPos = new ArrayList();
    resumeResp.spotList = new ArrayList();
    long limit = protoReader.pushLimit();
    while (true) {
      int nextTag = protoReader.readTag();
      if (nextTag == -1) {
        protoReader.popLimit(limit);
        return resumeResp;
      } else if (nextTag == 9527) {
        // Field number 9527 is handled ahead of the switch by the multi-guest business resume
        // response decoder.
        resumeResp.multiGuestRespExtra = _BizResumeResponse_ProtoDecoder.decodeStatic(protoReader);
      } else {
        switch (nextTag) {
          case 1:
            resumeResp.commonResp = _LinkMicCommonResp_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 2:
            resumeResp.linkedUserInfo.add(_LinkedUserInfo_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 3:
            resumeResp.channelId = protoReader.readString();
            break;
          case 4:
            resumeResp.selfLinkMicId = ProtoReaderUtils.readStringValue(protoReader);
            break;
          case 5:
            resumeResp.list = _AllListUser_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 6:
            // Tags 6 and 7 each add one string per occurrence; two tag-6 fields give a two-element
            // rejectEnlargeLinkmicIdList in wire order.
            resumeResp.rejectEnlargeLinkmicIdList.add(ProtoReaderUtils.readStringValue(protoReader));
            break;
          case 7:
            resumeResp.linkedUserUiPositions.add(ProtoReaderUtils.readStringValue(protoReader));
            break;
          case 8:
            resumeResp.contentPos.add(_ContentPosition_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 9:
            resumeResp.uiPos.add(_PosIdentity_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 10:
            resumeResp.layout = _LayoutState_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 11:
            resumeResp.spotList.add(_SpotInfo_ProtoDecoder.decodeStatic(protoReader));
            break;
          default:
            // Unknown field numbers, such as 12, are skipped so decoding continues with the next
            // tag.
            ProtoReaderUtils.skipField(protoReader);
            break;
        }
      }
    }
  }

  @Override
  public final void readInto(ProtoReader3 protoReader, Object obj, List list) {
  }
}
