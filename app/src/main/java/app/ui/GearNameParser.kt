/*
 * Splits a gear name on underscores and reads its fields counting from the end of the list. The
 * length of the last part picks either the non-CAE layout or the CAE layout. Any name it cannot
 * read gives a GearName that carries only the original text.
 */
package app.ui

internal object GearNameParser {

  /**
   * 按 "_" 拆分档位名，至少需要 3 段；解析失败时只保留原始名称。
   */
  @JvmStatic
  fun parse(gearName: String?): GearName {
    // A null name is stored as an empty original name.
    if (gearName.isNullOrEmpty()) {
      return GearName(originGearName = gearName ?: "")
    }
    val list = gearName.split("_")

    if (list.size < 3) {
      return GearName(originGearName = gearName)
    }

    return try {

      // 最后一段只有一个字符时为非 CAE 档位
      if (list.get(list.size - 1).length == 1) {
        val qualityTag =
          if (list.size == 3) {
            ""
          } else {
            // With four or more parts, the quality tag is fourth from the end, so "adapt_m_720_h"
            // gives "adapt"; with exactly three parts the tag is empty.
            list[list.size - 4]
          }

        val isQualityGear = when (qualityTag) {
          "adapt", "lower", "lowest" -> {
            true
          }

          else -> {
            false
          }
        }

        // A recognised tag is joined to the next part: "adapt_m_720_h" gives quality "adapt_m",
        // resolution "720" and codec "h".
        if (isQualityGear) {
          GearName(
            isCae = false,
            resolution = list[list.size - 2],
            quality = "${qualityTag}_${list[list.size - 3]}",
            codecType = list[list.size - 1],
            originGearName = gearName
          )
        } else {
          GearName(
            isCae = false,
            resolution = list[list.size - 2],
            quality = list[list.size - 3],
            codecType = list[list.size - 1],
            originGearName = gearName
          )
        }

      } else {
        // The CAE layout skips the third-from-last part, so "q_540_z_hq_h264" gives resolution
        // "540", quality "hq" and codec "h264". A three-part CAE name reads index -1, throws, and
        // ends in the catch below.
        GearName(
          isCae = true,
          resolution = list[list.size - 4],
          quality = list[list.size - 2],
          codecType = list[list.size - 1],
          originGearName = gearName
        )
      }
    } catch (e: Exception) {
      GearName(originGearName = gearName)
    }
  }
}
