/*
 * Answers PoiDetailInfo queries for one slot component by reading the POI detail parameters
 * attached to it. Every getter fetches the holder afresh through
 * ExtensionsUtils3.getPoiDetailParams, casts its value to PoiDetailParams, and reads a field of it
 * or of its enterInfo or anchor. Nothing is cached, so results follow whatever the holder carries
 * at call time. A null holder, params, enterInfo or anchor anywhere along the way makes the getter
 * return null rather than throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/** 提供详情基础字段 */
public final class DetailSlotDataAccessor implements PoiDetailInfo {
  /**
   * Slot component whose attached detail parameters back every getter; it is set once in the
   * constructor.
   */
  public final PoiDetailBaseUiSlotComponent<BaseComponentData> component;

  /**
   * The chain runs holder, then PoiDetailParams, then enterInfo, then the enter method; for
   * example, params that lack enterInfo yield null. A holder value of another type would fail the
   * cast with ClassCastException.
   */
  @Override
  public String getEnterMethod() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiEnterInfo enterInfo = params.enterInfo;
        if (enterInfo != null) {
          return enterInfo.getEnterMethod();
        }
      }
    }
    return null;
  }

  /**
   * Returns the anchor object itself; getGroupId below reads one field of this same object.
   */
  @Override
  public PoiAnchorMobData getAnchor() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        return params.anchor;
      }
    }
    return null;
  }

  /**
   * The initial group id comes from enterInfo, whereas getGroupId takes its id from the anchor, so
   * the two can differ.
   */
  @Override
  public String getInitialGroupId() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiEnterInfo enterInfo = params.enterInfo;
        if (enterInfo != null) {
          return enterInfo.getInitialPoiFromGroupId();
        }
      }
    }
    return null;
  }

  /**
   * The result is boxed and is null when there is no holder or params, so callers that unbox it
   * must check for null first.
   */
  @Override
  public Boolean getCanFallback() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        return params.canFallback;
      }
    }
    return null;
  }

  @Override
  public String getInitialEnterFrom() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiEnterInfo enterInfo = params.enterInfo;
        if (enterInfo != null) {
          return enterInfo.getInitialEnterFrom();
        }
      }
    }
    return null;
  }

  /**
   * Returns params.poiContext directly, or null when no params are attached.
   */
  @Override
  public PoiAnchorBasicData getPoiContext() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        return params.poiContext;
      }
    }
    return null;
  }

  @Override
  public String getEnterFrom() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiEnterInfo enterInfo = params.enterInfo;
        if (enterInfo != null) {
          return enterInfo.getEnterFrom();
        }
      }
    }
    return null;
  }

  @Override
  public String getInitialEnterMethod() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiEnterInfo enterInfo = params.enterInfo;
        if (enterInfo != null) {
          return enterInfo.getInitialEnterMethod();
        }
      }
    }
    return null;
  }

  /**
   * The group id is taken from params.anchor, not from enterInfo; a missing anchor gives null.
   */
  @Override
  public String getGroupId() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiAnchorMobData anchor = params.anchor;
        if (anchor != null) {
          return anchor.getGroupId();
        }
      }
    }
    return null;
  }

  /**
   * The POI id comes from enterInfo, so it is null when the params carry no enterInfo, even if an
   * anchor exists.
   */
  @Override
  public String getPoiId() {
    PoiDetailBaseUiSlotComponent<BaseComponentData> slotComponent = this.component;
    ValueHolder holder = ExtensionsUtils3.getPoiDetailParams(slotComponent);
    if (holder != null) {
      PoiDetailParams params = (PoiDetailParams) holder.value;
      if (params != null) {
        PoiEnterInfo enterInfo = params.enterInfo;
        if (enterInfo != null) {
          return enterInfo.getPoiId();
        }
      }
    }
    return null;
  }

  public DetailSlotDataAccessor(PoiDetailBaseUiSlotComponent<BaseComponentData> component) {
    this.component = component;
  }
}
