/*
 * Turns draft delete, restore and save results into flat string maps for reporting, and renders
 * nested result objects as text by reflection. Each of the three map builders always writes a
 * fixed set of keys. It adds detail keys only when a stage failed or its notBlockCreativeList is
 * non-empty, and it gets that detail from toReportString. toReportString walks a class and its
 * superclasses, stops at classes that share String's class loader, and recurses into field values
 * loaded by other loaders. Reporters holds the bit flags that decide whether static and transient
 * fields are skipped.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.DraftDeleteResult
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.HashMap

/**
 * Every key is always written except code_exception, which appears only when codeException is
 * non-null and holds the full stack trace text.
 */
fun DraftDeleteResult.toDeleteReportMap(): Map<String, String> {
  val reportMap = HashMap<String, String>();

  reportMap["creation_id"]           = this.creationId
  reportMap["error_code"]            = this.errorCode.toString()
  reportMap["draft_type"]            = this.draftType.toString()
  reportMap["save_draft_time"]       = this.saveDraftTime
  reportMap["save_draft_app_version"]= this.saveDraftAppVersion.toString()
  reportMap["delete_duration"]       = this.deleteDuration.toString()
  reportMap["delete_scene"]          = this.deleteScene

  // 删除草稿数据库结果
  reportMap["delete_db_Duration"]    = this.deleteDBResult.dbDeleteDuration.toString()

  // 删除草稿文件结果
  reportMap["delete_file_duration"] = this.deleteFileResult.deleteFileDuration.toString()

  // 异常信息
  this.codeException?.let {
    reportMap["code_exception"] = Log.getStackTraceString(it)
  }

  // 草稿类型
  reportMap["draft_aweme_type"] = this.draftAwemeType.toString()

  return reportMap
}

/**
 * file_relative_dir and file_name are added only when the check failed and the value is non-null,
 * so a successful restore never carries them.
 */
fun DraftRestoreResult.toRestoreReportMap(): Map<String, String> {
  val reportMap = HashMap<String, String>()
  reportMap["creation_id"] = this.creationId
  reportMap["error_code"] = this.errorCode.toString()


  // 检查是否成功，如果失败，添加其他属性到埋点 map
  if (!this.checkResult.isSuc) {
    // 检查的文件相对目录放到 map
    this.checkResult.relativeDir?.let {
      reportMap["file_relative_dir"] = it
    }

    // 检查的文件名称放到 map
    this.checkResult.fileName?.let {
      reportMap["file_name"] = it
    }
  }

  reportMap["draft_type"] = this.draftType.toString()
  reportMap["save_draft_time"] = this.saveDraftTime   // 保存草稿时间
  // Elapsed milliseconds between lastEditTime and the moment the map is built, e.g. now 10000 and
  // lastEditTime 7500 give "2500".
  reportMap["saving_time"] = (System.currentTimeMillis() - this.lastEditTime).toString()  // 存草稿时长

  // Only the first blocking entry supplies resource_type, and the key is absent when the list is
  // empty.
  if (!this.restoreFileResults.blockCreativeList.isEmpty()) {
    val doubleRestoreException = this.restoreFileResults.blockCreativeList.first().restoreException
    reportMap.put("resource_type", doubleRestoreException.getResourceType())
  }

  reportMap["save_draft_app_version"] = this.saveDraftAppVersion.toString()
  reportMap["use_creative_file_standard"] = this.useCreativeFileStandard.toString()
  reportMap["restore_duration"] = this.duration.toString()

  // 检查结果
  reportMap["check_duration"] = this.checkResult.checkDuration.toString()

  // A successful check with an empty notBlockCreativeList omits check_result entirely, so the
  // reflective dump runs only when there is something to report.
  if (!this.checkResult.isSuc || !this.checkResult.fileCheckResults.notBlockCreativeList.isEmpty()) {
    reportMap["check_result"] = this.checkResult.toReportString()
  }

  reportMap["restore_file_duration"] = this.restoreFileResults.fileRestoreDuration.toString()
  reportMap["is_posted_draft"] = if (this.isPublishedDraft) "1" else "0"

  if (!this.restoreFileResults.isSuc || !this.restoreFileResults.notBlockCreativeList.isEmpty()) {
    reportMap["restore_file_result"] = this.restoreFileResults.toReportString()
  }

  this.codeException?.let {
    reportMap["code_exception"] = Log.getStackTraceString(it)
  }

  // file_tree_info is attached only when the overall restore failed.
  if (!this.isSuc) {
    reportMap["file_tree_info"] = this.fileTreeInfo
  }

  reportMap["draft_aweme_type"] = this.draftAwemeType.toString()
  reportMap["is_draft_deleted"] = this.isDraftDeleted.toString()

  // Yields "1" only for draftType 10 and "0" for every other value.
  reportMap["editor_pro_edited"] = (if (this.draftType == 10) "1" else "0").toString()

  return reportMap
}

/**
 * Each stage reports its duration unconditionally, in the order pre-process, check, file save,
 * database save. Detail is reported on failure or on non-blocking entries, except the database
 * stage, which has no list and reports only on failure.
 */
fun DraftSaveResult.toSaveReportMap(): Map<String, String> {
  val reportMap = HashMap<String, String>()
  reportMap["creation_id"] = this.creationId
  reportMap["error_code"] = this.errorCode.toString()

  // 检查是否成功，如果失败，添加其他属性到埋点 map
  if (!this.checkResult.isSuc) {
    // 检查的文件相对目录放到 map
    this.checkResult.relativeDir?.let {
      reportMap["file_relative_dir"] = it
    }

    // 检查的文件名称放到 map
    this.checkResult.fileName?.let {
      reportMap["file_name"] = it
    }
  }

  reportMap["draft_type"] = this.draftType.toString()
  reportMap["save_draft_from"] = this.draftFrom.toString()
  reportMap["use_creative_file_standard"] = this.useCreativeFileStandard.toString()
  // 总存草稿时间
  reportMap["save_duration"] = this.duration.toString()

  // 预处理结果
  reportMap["save_pre_process_duration"] = this.preProcessResults.preProcessDuration.toString()
  if (!this.preProcessResults.isSuc || !this.preProcessResults.notBlockCreativeList.isEmpty()) {
    reportMap["save_pre_process_result"] = this.preProcessResults.toReportString()
  }

  // 检查结果
  reportMap["check_duration"] = this.checkResult.checkDuration.toString()

  if (!this.checkResult.isSuc || !this.checkResult.fileCheckResults.notBlockCreativeList.isEmpty()) {
    reportMap["check_result"] = this.checkResult.toReportString()
  }

  // 保存文件结果
  reportMap["save_file_duration"] = this.saveFileResults.fileSaveDuration.toString()

  if (!this.saveFileResults.isSuc || !this.saveFileResults.notBlockCreativeList.isEmpty()) {
    reportMap["save_file_result"] = this.saveFileResults.toReportString()
  }

  // 保存草稿数据库结果
  reportMap["save_db_duration"] = this.saveDBResult.dbSaveDuration.toString()

  if (!this.saveDBResult.isSuc) {
    reportMap["save_db_result"] = this.saveDBResult.toReportString()
  }

  reportMap["save_draft_time"] = this.saveDraftTime
  reportMap["save_draft_app_version"] = this.saveDraftAppVersion.toString()
  reportMap["is_posted_draft"] = if (this.isPublishedDraft) "1" else "0"

  // 异常信息
  this.codeException?.let {
    reportMap["code_exception"] = Log.getStackTraceString(it)
  }

  if (!this.isSuc) {
    reportMap["file_tree_info"] = this.fileTreeInfo
  }

  reportMap["scene"] = this.draftScene

  // 草稿类型
  reportMap["draft_aweme_type"] = this.draftAwemeType.toString()

  // 草稿文件大小
  reportMap["content_size"] = this.contentFileSizeList.joinToString(separator = ",")
  // An empty size list gives "" for content_size and "0" for the max. For example, [120, 4096, 30]
  // gives "120,4096,30" and "4096".
  reportMap["content_size_max"] = (this.contentFileSizeList.maxOrNull() ?: 0L).toString()

  reportMap["editor_pro_edited"] = (if (this.draftType == 10) "1" else "0").toString()
  reportMap["content_source"] = this.contentSource
  reportMap["content_type"] = this.contentType

  // These optional keys are added only when their value is non-null, so consumers must treat a
  // missing key as unknown.
  this.videoCount?.let { reportMap["video_cnt"] = it.toString() }
  this.picCount?.let { reportMap["photo_cnt"] = it.toString() }
  this.livePhotoCount?.let { reportMap["live_photo_cnt"] = it.toString() }
  this.isLiveVideo?.let { reportMap["is_live_video"] = it.toString() }
  this.liveMode?.let { reportMap["live_mode"] = it }
  this.uploadTabName?.let { reportMap["upload_tab_name"] = it }

  return reportMap
}

/**
 * Produces "SimpleName=[a=1, b=Inner=[...]]", listing the subclass's fields before those of its
 * superclasses. A null field value prints as "name=null".
 */
fun Any.toReportString(reportFeature: Int = Reporters.REPORT_FEATURE): String {
  val simpleName = this.javaClass.simpleName
  val formatStr = StringBuilder().append(simpleName).append("=[")

  val xClazz = this.javaClass

  var tClass : Class<*>? = xClazz

  // 自定义成员变量列表
  val memberList = ArrayList<String>()

  // 沿父类向上遍历，遇到与 String 同一类加载器加载的类时停止
  while (true) {
    tClass ?: break
    // Classes that share String's loader, such as Object, end the walk, so only levels loaded by
    // other loaders contribute fields.
    if (tClass.classLoader == String::class.java.classLoader) {
      break
    }

    // 按 reportFeature 忽略 static / transient 字段
    val fieldList = tClass.declaredFields.filter {
      // With the default 0x06, both bits are set and static and transient fields are dropped.
      // Passing 0x02 drops only static fields, and passing 0 keeps both.
      !(Modifier.isStatic(it.modifiers) && reportFeature and Reporters.STATIC_ONCE != 0) &&
              !(Modifier.isTransient(it.modifiers) && reportFeature and Reporters.TRANSIENT_ONCE != 0)
    }

    // 遍历字段列表
    for(field in fieldList) {
      // Needed so private fields can be read by get.
      field.isAccessible = true
      // A CreativeModel value becomes an empty string while the setting returns true, which is its
      // default.
      val value = field.get(this)?.let { fieldValue ->
        val fieldModel = fieldValue as? CreativeModel
        // 开关开启时 CreativeModel 字段输出为空串
        if (fieldModel != null
          && SettingsManager.getPrimaryProvider().getBoolean(31744, "disable_creative_model_string", true, true)) {
          ""
        }
        else {
          val jClass = fieldValue.javaClass
          val jClassLoader = jClass.classLoader

          // Values that share String's loader are printed with toString. Others recurse, and the
          // nested call uses the default REPORT_FEATURE rather than the caller's flags.
          if (jClassLoader == String::class.java.classLoader) {
            fieldValue.toString()
          } else {
            fieldValue.toReportString()
          }
        }
      }?.trim()
      // The value was trimmed above, so padding from toString or a nested dump is removed before
      // "name=value" is stored.
      memberList.add(StringBuilder().append(field.name).append('=').append(value).toString())
    }

    // Moves one level up; a null superclass ends the loop at the top of the while.
    tClass = tClass.superclass
  }

  // 整合自身类的每个字段为一个字符串
  val allMemberStr = memberList.joinToString(", ")
  formatStr.append(allMemberStr).append(']')
  return formatStr.toString()
}

/**
 * Bit flags combined with or into reportFeature; a set bit means that field kind is skipped.
 */
object Reporters {
  const val REPORT_FEATURE = 0x06 /* 常量 0b00 0000 0000 0110：忽略 static 与 transient 字段 */
  const val STATIC_ONCE = 0x02 /* 常量 0b00 0000 0000 0010 */
  const val TRANSIENT_ONCE = 0x04 /* 常量 0b00 0000 0000 0100 */
}
