/*
 * Holds one shared default EdpIconEditHintImgConfig built from three fixed image addresses. They
 * are passed in constructor order, the same order the Parcelable creator reads back.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.EdpIconEditHintImgConfig;

public final class EdpIconEditHintImgDefaults {
  public static final EdpIconEditHintImgConfig ICON_EDIT_HINT_IMG_CONFIG =
      new EdpIconEditHintImgConfig(
          "https://cdn.example/obj/eden-sg/aulpsj_lth_rvarpa/ljhwZthlaukjlkulzlp/images/edp_icon_edit_hint_img/icon-difference-2.jpg",
          "https://cdn.example/obj/eden-sg/aulpsj_lth_rvarpa/ljhwZthlaukjlkulzlp/images/edp_icon_edit_hint_img/icon-difference-1.jpg",
          "https://cdn.example/obj/eden-sg/aulpsj_lth_rvarpa/ljhwZthlaukjlkulzlp/images/edp_icon_edit_hint_img/icon-same-1.jpg");
}
