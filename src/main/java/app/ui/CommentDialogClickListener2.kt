package app.ui

import android.content.DialogInterface
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementAssemVM
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementBottomBarAssem
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.favorites.business.comment.CommentCollectViewHolder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS2S0602000_24

// Shared dialog click listener; [kind] selects which behaviour runs.
class CommentDialogClickListener2(@JvmField var firstArg: Any?, @JvmField var secondArg: Any?, @JvmField val kind: Int) :
  DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) = when(kind) {
    0 -> onClick0(dialog, which)
    1 -> onClick1(dialog, which)
    else -> {
    }
  }
  private fun onClick0(dialog: DialogInterface?, which: Int) {
    val holder = (firstArg as CommentCollectViewHolder)
    val mFragment = (holder.mFragment)
    if (mFragment == null) {
      return
    }
    dialog?.dismiss()
    val itemActionList = (secondArg as List<*>)
    val itemAction = (ListProtector.get(itemActionList, which) as String?)
    val mFragment2 = (holder.mFragment)
    val string = (mFragment2?.getString(R.string.r6a))
    var equals = (TextUtils.equals(itemAction, string))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.report()
      }
      return
    }
    val mFragment3 = (holder.mFragment)
    val string3 = (mFragment3?.getString(R.string.g62))
    equals = (TextUtils.equals(itemAction, string3))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.delete()
      }
      return
    }
    val mFragment4 = (holder.mFragment)
    val string2 = (mFragment4?.getString(R.string.ffw))
    equals = (TextUtils.equals(itemAction, string2))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.copy()
      }
      return
    }
    val mFragment5 = (holder.mFragment)
    val string4 = (mFragment5?.getString(R.string.f8t))
    equals = (TextUtils.equals(itemAction, string4))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.translate()
      }
      return
    }
    val mFragment6 = (holder.mFragment)
    val string5 = (mFragment6?.getString(R.string.f8g))
    equals = (TextUtils.equals(itemAction, string5))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.resetTranslate()
      }
      return
    }
    val mFragment7 = (holder.mFragment)
    val string6 = (mFragment7?.getString(R.string.f7r))
    equals = (TextUtils.equals(itemAction, string6))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.onSetTop()
      }
      return
    }
    val mFragment8 = (holder.mFragment)
    val string7 = (mFragment8?.getString(R.string.f90))
    equals = (TextUtils.equals(itemAction, string7))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.onDetail()
      }
      return
    }
    val mFragment9 = (holder.mFragment)
    val string8 = (mFragment9?.getString(R.string.f8f))
    equals = (TextUtils.equals(itemAction, string8))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.openRecord(CommentVideoModel.Type.COMMENT, holder.mItem)
      }
      return
    }
    val mFragment10 = (holder.mFragment)
    val string9 = (mFragment10?.getString(R.string.f6h))
    equals = (TextUtils.equals(itemAction, string9))
    if (equals) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.reply()
      }
      return
    }
    val mFragment11 = (holder.mFragment)
    val string10 = (mFragment11?.getString(R.string.iu5))
    equals = (TextUtils.equals(itemAction, string10))
    if (!equals) {
      val mFragment12 = (holder.mFragment)
      val string11 = (mFragment12?.getString(R.string.iu6))
      equals = (TextUtils.equals(itemAction, string11))
    }
    // Collect only runs while the feature gate is on; otherwise the uncollect check below is tried.
    if (equals && AwemeFeatureGate.isEnabled()) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.collect()
      }
      return
    }
    val mFragment13 = (holder.mFragment)
    val string12 = (mFragment13?.getString(R.string.iu8))
    equals = (TextUtils.equals(itemAction, string12))
    if (equals && AwemeFeatureGate.isEnabled()) {
      val mCommentActionSheetClickListener = (holder.mCommentActionSheetClickListener)
      if (mCommentActionSheetClickListener != null) {
        mCommentActionSheetClickListener.uncollect()
      }
    }
  }
  private fun onClick1(dialogInterface: DialogInterface?, which: Int) {
    dialogInterface?.dismiss()
    var enterFrom = ""
    if (which == 0) {
      val bottomBarAssem = (firstArg as CommentManagementBottomBarAssem)
      val context = (bottomBarAssem.getContext())
      if (context != null) {
        val viewModel: CommentManagementAssemVM = (bottomBarAssem.getViewModel())
        val activity = (CommentHelper.requireActivity(bottomBarAssem))
        val cids = (ArrayList<String?>())
        val userIds = (ArrayList<String?>())
        val abs = (HashSet<String?>())
        val curUserId = ((AccountServiceLocator.getUserService() as AccountUserService).getCurUserId())
        val comments = (viewModel.comments)
        val userBlockComments = (viewModel.othersComments as HashMap<String, Comment>)
        userBlockComments.clear()
        var replyNaturalVideoCount = 0
        for (entry in (comments as HashMap<String, Comment>).entries) {
          val value = (entry.value)
          val user2 = (value.user)
          var uid: String? = ""
          if (user2 != null) {
            uid = (user2.uid)
          }
          val cid2 = (value.cid)
          val equals = (TextUtils.equals(curUserId, uid))
          if (!equals) {
            cids.add(cid2)
            userIds.add(uid)
            abs.add(uid)
            userBlockComments.put(cid2, value)
          }
          val aliasAweme = (value.aliasAweme)
          if (aliasAweme != null) {
            ++replyNaturalVideoCount
          }
        }
        if (userBlockComments.isEmpty()) {
          val textSheet = (TextSheetBuilder2(activity))
          textSheet.setText(activity.getString(R.string.f6k))
          textSheet.show()
          return
        }
        val size2 = (cids.size)
        val size3 = (abs.size)
        val source: CommentContextSource? = viewModel.getCommentContextSource()
        if (source != null) {
          val enterFromValue = (source.enterFrom())
          if (enterFromValue != null) {
            enterFrom = enterFromValue
          }
        }
        val paramsBuilder = (ParamsBuilder())
        val str = "c_number"
        paramsBuilder.putInt(size2, str)
        val str2 = "u_number"
        paramsBuilder.putInt(size3, str2)
        val str3 = "video_reply_number"
        paramsBuilder.putInt(replyNaturalVideoCount, str3)
        val str4 = "enter_from"
        paramsBuilder.putString(str4, enterFrom)
        val str6 = "comment_batch_management_report_ck"
        EventReporter41.logEvent(paramsBuilder, str6)
        val size6: Int
        if (DefaultColorHolder.getColors().size == 3) {
          size6 = DefaultColorHolder.getColors()[1]
        } else {
          size6 = 100
        }
        if (size2 > size6) {
          val builder = (StringBuilderUtils.newBuilder())
          val resources5 = (activity.getResources())
          val builder1 = builder.append(resources5?.getQuantityString(R.plurals.d7, size2, size2))
          val resources6 = (activity.getResources())
          val text3 = (StringBuilderUtils.release(builder1.append(resources6?.getQuantityString(R.plurals.d8, size6, size6))))
          val textSheet = (TextSheetBuilder2(activity))
          textSheet.setText(text3)
          textSheet.show()
          return
        }
        if (size2 > 0) {
          val set = (HashSet<String?>())
          val hashMap = (HashMap<String, String?>())
          var replyLevel1CommentCount = 0
          for (entry2 in userBlockComments.entries) {
            val key = (entry2.key)
            val value2 = (entry2.value)
            if (value2.commentType == 1) {
              set.add(key)
              replyLevel1CommentCount += (value2.replyCommentTotal + 1L).toInt()
              continue
            }
            if (value2.commentType == 2) {
              hashMap.put(key, value2.rootCommentId)
            }
          }
          for (entry3 in hashMap.entries) {
            if (!set.contains(entry3.value)) {
              ++replyLevel1CommentCount
            }
          }
          viewModel.affectedCommentCount = replyLevel1CommentCount
          val dialogBuilder = (DialogBuilder(activity))
          dialogBuilder.setPositiveButton(R.string.f6l, AwS2S0602000_24(viewModel, activity, cids, userIds, size2, abs, replyNaturalVideoCount, userBlockComments, 1))
          dialogBuilder.setNegativeButton(R.string.f69, AFwS257S0000000_24.`get$arr$`(589))
          val dialog = (TextSheetBuilder(activity))
          val resources3 = (activity.getResources())
          dialog.setTitle2(resources3?.getQuantityString(R.plurals.d_, size2, size2))
          val resources4 = (activity.getResources())
          dialog.setMessage(resources4?.getQuantityString(R.plurals.d9, size2, size2))
          dialog.contentBuilder = dialogBuilder
          dialog.cancelable = false
          CoinTaskDialog(dialog).show()
          EventReporter41.logSimpleEvent("comment_batch_management_report_confirm_sw")
          return
        }
      }
    } else {
      val bottomBarAssem2 = (firstArg as CommentManagementBottomBarAssem)
      val context3 = (bottomBarAssem2.getContext())
      if (context3 != null) {
        val viewModel2: CommentManagementAssemVM = (bottomBarAssem2.getViewModel())
        val activity2 = (CommentHelper.requireActivity(bottomBarAssem2))
        val comments2 = (viewModel2.comments)
        val abs2 = (HashSet<String?>())
        val curUserId2 = ((AccountServiceLocator.getUserService() as AccountUserService).getCurUserId())
        val userBlockComments2 = (viewModel2.othersComments as HashMap<String, Comment>)
        userBlockComments2.clear()
        var replyNaturalVideoCount3 = 0
        for (entry4 in (comments2 as HashMap<String, Comment>).entries) {
          val value4 = (entry4.value)
          val user3 = (value4.user)
          var uid2: String? = ""
          if (user3 != null) {
            uid2 = (user3.uid)
          }
          val equals2 = (TextUtils.equals(curUserId2, uid2))
          if (!equals2) {
            abs2.add(uid2)
            userBlockComments2.put(value4.cid, value4)
          }
          val aliasAweme2 = (value4.aliasAweme)
          if (aliasAweme2 != null) {
            ++replyNaturalVideoCount3
          }
        }
        if (userBlockComments2.isEmpty()) {
          val textSheet = (TextSheetBuilder2(activity2))
          textSheet.setText(activity2.getString(R.string.f67))
          textSheet.show()
          return
        }
        val size11 = (userBlockComments2.size)
        val size12 = (abs2.size)
        val source2: CommentContextSource? = viewModel2.getCommentContextSource()
        if (source2 != null) {
          val enterFromValue4 = (source2.enterFrom())
          if (enterFromValue4 != null) {
            enterFrom = enterFromValue4
          }
        }
        val paramsBuilder2 = (ParamsBuilder())
        val str10 = "c_number"
        paramsBuilder2.putInt(size11, str10)
        val str11 = "u_number"
        paramsBuilder2.putInt(size12, str11)
        val str12 = "video_reply_number"
        paramsBuilder2.putInt(replyNaturalVideoCount3, str12)
        val str13 = "enter_from"
        paramsBuilder2.putString(str13, enterFrom)
        val str14 = "comment_batch_management_block_ck"
        EventReporter41.logEvent(paramsBuilder2, str14)
        val size15: Int
        if (DefaultColorHolder.getColors().size == 3) {
          size15 = DefaultColorHolder.getColors()[2]
        } else {
          size15 = 100
        }
        if (size11 > size15) {
          val builder2 = (StringBuilderUtils.newBuilder())
          val resources9 = (activity2.getResources())
          val builder3 = builder2.append(resources9?.getQuantityString(R.plurals.d1, size11, size11))
          val resources10 = (activity2.getResources())
          val text6 = (StringBuilderUtils.release(builder3.append(resources10?.getQuantityString(R.plurals.d2, size15, size15))))
          val textSheet = (TextSheetBuilder2(activity2))
          textSheet.setText(text6)
          textSheet.show()
          return
        }
        if (abs2.size > 0) {
          val dialogBuilder2 = (DialogBuilder(activity2))
          dialogBuilder2.setPositiveButton(R.string.f65, BlockConfirmListener(viewModel2, abs2, activity2, size11, replyNaturalVideoCount3))
          dialogBuilder2.setNegativeButton(R.string.f69, AFwS257S0000000_24.`get$arr$`(588))
          val size16 = (abs2.size)
          val t2 = (TextSheetBuilder(activity2))
          val resources7 = (activity2.getResources())
          t2.setTitle2(resources7?.getQuantityString(R.plurals.d4, size16, size16))
          val resources8 = (activity2.getResources())
          t2.setMessage(resources8?.getQuantityString(R.plurals.d3, size16, size16))
          t2.contentBuilder = dialogBuilder2
          t2.cancelable = false
          CoinTaskDialog(t2).show()
          EventReporter41.logSimpleEvent("comment_batch_management_block_confirm_sw")
          return
        }
      }
    }
  }

}
