package app.ui;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;

/**
 * 图片提供者接口
 *
 */
public interface ImagesProvider {
  /**
   * 获取图片列表
   *
   * @return 图片列表
   */
  @Nullable
  List<Image> getImages();
}
