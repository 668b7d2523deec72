/*
 * Decodes one RechargeResp from a ProtoReader3 by reading tags until readTag returns -1, then
 * restoring the limit taken by pushLimit and returning the object. Field 9527 is tested before the
 * switch, and tags 1 to 13 map to nested decoders, string-value reads or list appends. Singular
 * fields keep the last value read, repeated fields accumulate every occurrence, and unknown tags
 * are skipped.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._AllListUser_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._DSLConfig_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._MicPositionData_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._RTCExtraInfo_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common._ContentPosition_ProtoDecoder;
import alrelin.linkmic.common._GroupChannelAllUser_ProtoDecoder;
import alrelin.linkmic.common._LayoutState_ProtoDecoder;
import alrelin.linkmic.common._PosIdentity_ProtoDecoder;
import alrelin.linkmic.common._SpotInfo_ProtoDecoder;

import webcast.data.cohost_biz._BizRechargeResponse_ProtoDecoder;

public final class _RechargeResp_ProtoDecoder implements ValueBinder2 {
  @Override
  public final Object read(ProtoReader3 protoReader) {
    RechargeResp rechargeResp = new RechargeResp();
    // The four repeated fields start as empty lists, so a response without them yields empty lists
    // rather than null and later tags can append without checks.
    rechargeResp.groupExtInfo = new ArrayList();
    rechargeResp.spotList = new ArrayList();
    rechargeResp.uiPos = new ArrayList();
    rechargeResp.contentPos = new ArrayList();
    long limit = protoReader.pushLimit();
    while (true) {
      int nextTag = protoReader.readTag();
      if (nextTag == -1) {
        protoReader.popLimit(limit);
        return rechargeResp;
      } else if (nextTag == 9527) {
        rechargeResp.cohostRespExtra = _BizRechargeResponse_ProtoDecoder.decodeStatic(protoReader);
      } else {
        switch (nextTag) {
          case 1:
            rechargeResp.myInfo = _RTCExtraInfo_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 2:
            rechargeResp.myLinkmicId = ProtoReaderUtils.readStringValue(protoReader);
            break;
          case 3:
            rechargeResp.targetLinkmicId = ProtoReaderUtils.readStringValue(protoReader);
            break;
          case 4:
            rechargeResp.targetPos = _MicPositionData_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 5:
            // Repeated entry: two tag-5 fields give a two-element groupExtInfo list in wire order,
            // while a singular field such as myInfo is replaced by its last occurrence.
            rechargeResp.groupExtInfo.add(_RTCExtraInfo_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 6:
            rechargeResp.groupUser = _GroupChannelAllUser_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 7:
            rechargeResp.commonResp = _LinkMicCommonResp_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 8:
            rechargeResp.contentPos.add(_ContentPosition_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 9:
            rechargeResp.uiPos.add(_PosIdentity_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 10:
            rechargeResp.layout = _LayoutState_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 11:
            rechargeResp.spotList.add(_SpotInfo_ProtoDecoder.decodeStatic(protoReader));
            break;
          case 12:
            rechargeResp.dsl = _DSLConfig_ProtoDecoder.decodeStatic(protoReader);
            break;
          case 13:
            rechargeResp.list = _AllListUser_ProtoDecoder.decodeStatic(protoReader);
            break;
          default:
            // Unknown field numbers, such as 14, are skipped so the loop keeps reading the
            // remaining fields.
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
