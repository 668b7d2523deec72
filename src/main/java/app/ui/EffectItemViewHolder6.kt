/*
 * Holds and binds one item of the effect panel. The init block sizes the views from config: the
 * cover is the smaller of 60 dp and 14 % of the screen width, the border is 8 dp larger, and the
 * progress ring fits the cover. bind fills the title and icon and uses coverImage.tag to skip
 * reloading an unchanged url. It also turns state changes into icon or progress visibility and
 * applies selection, favorite and enabled styling. The touch listener calls onItemClick and
 * animateScale, and onItemClick stores boundPosition. That stored position gates later state
 * changes and updateDownloadProgress.
 */
package app.ui

import app.lambda.ModelRunnable
import app.lambda.ScaleEndListener
import android.animation.ObjectAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.tiktok.lite.R

class EffectItemViewHolder6(
   view : View,
   val config : EditEffectPanelConfig,
   val useItemView : Boolean,
   val playCallback : EffectPanelCallback2?,
   var listener : EffectAdapterListener2?,
   val showProgress : Boolean
) : RecyclerView.ViewHolder( view ) {


   /**
    * The whole item view, which is the animated target when useItemView is true.
    */
   val itemContainer : View = view
   var layout : LinearLayout? = null
   var coverImage : CoverImageView? = null
   var titleView : TuxTextView? = null
   var badgeView : View? = null
   var iconView : TuxIconView? = null
   var goCapCutView : ImageView? = null
   var borderView : View? = null
   var progressView : CircleProgressView? = null

   /**
    * The last model passed to bind with a non-null value; clicks and touch events report this
    * model.
    */
   var effectModel : EffectModel? = null
   /**
    * Set only by onItemClick, and may hold NO_POSITION; progress updates and progress-mode state
    * changes require a match with it.
    */
   var boundPosition = -1

   var iconRotateAnimator : ObjectAnimator? = null
   var placeholderDrawable : Drawable? = null

   val darkModeFlag : Boolean by LazyFactory2.lazy { AppSettingsManager4.isDarkModeEnabled() }

   init {
      layout = view.findViewById( R.id.kme )
      // The item's width includes its horizontal spacing, so the gap belongs to each item.
      layout !!.layoutParams.width = config.itemWidth + config.itemSpacingHorizon

      // Only used to keep the title's fading edge off when a close button is configured in dark
      // mode.
      val hideCloseBtn = darkModeFlag && (config.showCloseBtn || config.showEpOptCloseBtn)

      coverImage = view.findViewById( R.id.l04 )
      coverImage ?.let {
         it.isEnableRounding = true
         if( config.imageShapeRect ){
            // Rectangular covers use a 14 dp corner radius in dark mode and 8 dp otherwise.
            it.setRectFRadius( DpUtils.toPxFloat( if( darkModeFlag ) 14f else 8f, it.context ) )
            it.setClipStyle( 1 )
         }
         // For example, a 1080 px wide screen gives 151 px, and 60 dp at density 3 is 180 px, so
         // the cover becomes 151 px square.
         val size = minOf( DensityUtils2.dpToPx( 60.0 ), (ScreenUtils5.screenWidth() * 0.14).toInt() )
         it.layoutParams.width = size
         it.layoutParams.height = size
         it.setEnableAnimation( true )
      }

      titleView = view.findViewById( R.id.ys4 )
      titleView ?.let {
         if( !hideCloseBtn ){
            it.isHorizontalFadingEdgeEnabled = true
         }
         it.setFadingEdgeLength( DpUtils.toPxFloat( 4f, it.context ).toInt() )
         it.layoutParams.width = config.itemWidth
      }

      badgeView = view.findViewById( R.id.l1h )
      iconView = view.findViewById( R.id.kzq )
      goCapCutView = view.findViewById( R.id.kzw )

      borderView = view.findViewById( R.id.vgx )
      // Reads the width set above, so this must stay after the cover sizing; with no cover it is
      // 0.
      val imageSize = coverImage ?.layoutParams ?.width ?: 0
      // The border is 8 dp larger than the cover on each axis, leaving 4 dp on every side.
      borderView !!.layoutParams.width = DensityUtils2.dpToPx( 8.0 ) + imageSize
      borderView !!.layoutParams.height = DensityUtils2.dpToPx( 8.0 ) + imageSize

      if( showProgress ){
         progressView = view.findViewById( R.id.l7v )
         progressView ?.apply {
            layoutParams.width = imageSize
            layoutParams.height = imageSize
            // Half the cover minus 8 dp; for example, 151 px at density 3 gives 75 − 24 = 51 px.
            setCircleRadius( imageSize / 2 - DpUtils.toPxFloat( 8f, context ) )
            setMaxProgress( 100 )
            // The ring starts hidden and is shown by updateDownloadProgress.
            ViewUtils5.setViewVisibility( this, View.GONE )
         }
      }

      // When the whole item is the touch target, the cover gets no press feedback of its own.
      if( ! useItemView ){
         coverImage ?.let { it.setOnTouchListener( AlphaTarget2( 1.2f, 100L, it ) ) }
      }

      coverImage ?.let {
         // This tinted drawable is shown both while an icon loads and when an effect has no icon
         // url.
         placeholderDrawable = TintUtils.tintDrawable( it.context.getDrawable( R.drawable.a_9 ), it.resources.getColor( R.color.a0g ) )
         it.hierarchy.setActualImageScaleType( ScaleTypeHolder.ICON_SCALE_TYPE )
         it.hierarchy.setPlaceholderImage( placeholderDrawable, 5 )
      }
   }

   /**
    * Starts at 1, so a first bind with state 1 changes no icon or progress view.
    */
   var lastState = 1

   fun bind( state : Int, data : EffectModel? ) {
      // A null model leaves the previous content in place.
      data ?: return
      ViewUtils5.postRunnable( BPEAHandler( Looper.getMainLooper() ), ModelRunnable( data, this, 36 ) )
      effectModel = data

      titleView?.text = data.name

      // An empty url shows the placeholder and clears the tag, so the next non-empty url always
      // loads.
      if( TextUtils.isEmpty( data.iconUrl ) ){
         (coverImage ?.hierarchy as? ImageHierarchy)?.setPlaceholderImage( placeholderDrawable, 1 )
         coverImage?.setImageDrawable( placeholderDrawable )
         coverImage?.tag = null
      } else if( data.iconUrl != coverImage?.tag ){
         val index = listener ?.resolveIndex( absoluteAdapterPosition ) ?: absoluteAdapterPosition

         // A negative numeric key marks an effect whose icon is a bundled drawable resource
         val isBuiltInEffect = try { CastIntegerProtector.parseInt( data.key ) < 0 } catch( _ : Exception ) { false }

         if( isBuiltInEffect ){
            // For built-in effects, iconUrl is looked up as a drawable resource name in the app
            // package.
            val resId = ViewUtils5.getDrawableResId( AppContextHolder.context.resources, data.iconUrl, "drawable", AppContextHolder.context.packageName )
            coverImage?.let { it.setImageDrawable( DrawableUtils3.getDrawable( it.context, resId ) ) }
            coverImage?.tag = data.iconUrl
         } else run loadIcon@{
            val vmTransparent = listener?.isLoading() ?: false
            val dbName = StringBuilderUtils.build(
               StringBuilderUtils.newBuilder()
                  .append( "editing_effect_panel" )
                  .append( "@@" )
                  .append( "creation" )
            )

            // Prefer a locally cached icon file when it matches the effect's icon url
            if( FeatureConfigHolder.instance.isEffectPreviewEnabled() ){
               val effectVal = listener?.getEffect( index )
               // The cache is used only when the first url in the listener's effect equals the
               // bound model's icon url.
               if( effectVal != null && ListUtils.firstOrNull( effectVal.iconUrl.urlList ) == data.iconUrl ){
                  val ld = EffectIconHandler.INSTANCE
                  val path = ld.cachePath( effectVal )
                  if( path != null ){
                     val file = LocalFile( path )
                     if( EffectIconCache.isCacheFileMatch( ld, effectVal, file ) ){
                        val icon = Uri.fromFile( file )
                        if( icon != null ){
                           coverImage?.setImage( icon, vmTransparent, LoadListenerWrapper( null, EffectLoadCallback5( this, data, vmTransparent ), 0 ), dbName )
                           coverImage?.tag = data.iconUrl
                           // Skips the remote load below once the local file has been set.
                           return@loadIcon
                        }
                     }
                  }
               }
            }

            // Loads from the remote url when there is no matching cached file.
            coverImage?.setImage( UriProtector.parse( data.iconUrl ), vmTransparent, null, dbName )
            coverImage?.tag = data.iconUrl
         }
      }

      val index = data.index
      // Reacts only to a change of state, so rebinding with the same state leaves the icon alone.
      if( lastState != state ){
         lastState = state
         // In progress mode, the change applies only to the item last clicked, where boundPosition
         // equals the model's index.
         if( ! showProgress || boundPosition == index ){
            when( state ){
               2 -> {
                  if( showProgress ){
                     progressView ?.let { ViewUtils5.setViewVisibility( it, View.GONE ) }
                  } else {
                     resetIconState()
                     iconView ?.let { ViewUtils5.updateViewVisibility( it, View.VISIBLE ) }
                  }
               }
               // State 4 hides the icon.
               4 -> iconView ?.let { ViewUtils5.updateViewVisibility( it, View.GONE ) }
               // State 8 shows a spinner icon that turns once every 800 ms with no end;
               // resetIconState stops it in states 2, 16 and 32.
               8 -> {
                  if( ! showProgress ){
                     iconView ?.apply {
                        ViewUtils5.updateViewVisibility( this, View.VISIBLE )
                        setIconRes( R.drawable.a_4 )

                        iconRotateAnimator = ObjectAnimator.ofFloat( this, "rotation", 0f, 360f )?.apply {
                           duration = 800L
                           repeatMode = ObjectAnimator.RESTART
                           repeatCount = ObjectAnimator.INFINITE
                           interpolator = LinearInterpolator()
                           ViewUtils5.startAnimatorCompat( this )
                        }
                     }
                  }
               }
               // State 16 hides the icon.
               16 -> {
                  if( ! showProgress ){
                     resetIconState()
                     iconView ?.let { ViewUtils5.updateViewVisibility( it, View.GONE ) }
                  }
               }
               // State 32 notifies EffectStateNotifier with false, then hides the ring or shows
               // the reset icon.
               32 -> {
                  iconView ?.context ?.let { EffectStateNotifier.notifyState( it, false ) }
                  if( showProgress ){
                     progressView ?.let { ViewUtils5.setViewVisibility( it, View.GONE ) }
                  } else {
                     iconView ?.let { ViewUtils5.updateViewVisibility( it, View.VISIBLE ) }
                     resetIconState()
                  }
               }
            }
         }
      }

      // The item counts as selected when the listener's key equals the model key, or equals a
      // non-empty resourceId.
      val isSelected = listener ?.selectedKey() == data.key ||
         ( data.resourceId?.isNotEmpty() == true && data.resourceId == listener ?.selectedKey() )

      titleView ?.text = data.name
      titleView ?.isSelected = isSelected

      if( config.enableSelectBorder ){
         if( isSelected ){
            borderView ?.run {
               val color = ThemeUtils.resolveColor( config.borderColor, itemView.context )
               // Dark-mode rectangles, other rectangles and other shapes each use their own border
               // shape.
               val drawable = context.getDrawable( when {
                  config.imageShapeRect && darkModeFlag -> R.drawable.a8o
                  config.imageShapeRect -> R.drawable.a8n
                  else -> R.drawable.a8m
               } ) as GradientDrawable
               // A 2 dp stroke in the configured border color.
               drawable.setStroke( DpUtils.toPxFloat( 2f, context ).toInt(), color )
               background = drawable
            }
         } else {
            borderView ?.background = null
         }
      }

      val isFavorite = listener ?.isSelectedResource( data.resourceId ) == true
      // The badge shows only when favorites are enabled and the listener reports this resourceId.
      if( config.enableFavorite && isFavorite ){
         badgeView ?.let { ViewUtils5.applyVisibility( View.VISIBLE, it ) }
      } else {
         badgeView ?.let { ViewUtils5.applyVisibility( View.GONE, it ) }
      }

      // A null listener counts as disabled, which greys the item out.
      updateTextColor( listener ?.isEnabledSelection() == true )

      goCapCutView ?.let { ViewUtils5.changeVisibility( if( ! data.isGoToCapCutEffect ) View.GONE else View.VISIBLE, it ) }

      // A disabled effect is drawn at 40 % opacity.
      layout ?.let { ViewUtils5.setViewAlpha( it, if( ! data.isEnabled ) 0.4f else 1f ) }
   }

   fun resetIconState(){
      // Stops the spinner from state 8 and clears its rotation, so the arrow icon is not left
      // tilted.
      if( iconRotateAnimator != null && iconRotateAnimator !!.isRunning ){
         iconRotateAnimator ?.cancel()
      }
      iconView ?.let { ViewUtils5.setViewRotation( it, 0f ) }
      iconView ?.setIconRes( R.raw.icon_arrow_down_circle_fill )
   }

   fun updateTextColor( isEnabled : Boolean ){
      var colorRes = R.attr.e7

      // A disabled item gets a greyscale filter, with saturation 0, and the alternate text color.
      if( ! isEnabled ){
         colorRes = R.attr.e9
         val matrix = ColorMatrix().apply { setSaturation( 0f ) }
         coverImage ?.colorFilter = ColorMatrixColorFilter( matrix )
      } else {
         coverImage ?.colorFilter = null
      }

      titleView ?.setTextColorRes( colorRes )
   }

   /**
    * Resolves the adapter index of this item, remembers it and reports the item event to the listener.
    */
   fun onItemClick() {
      val l = listener ?: return
      val targetIndex = l.resolveIndex( absoluteAdapterPosition )
      // Stored before the NO_POSITION check, so a failed resolve also stops progress updates for
      // this holder.
      boundPosition = targetIndex
      if( RecyclerView.NO_POSITION == targetIndex ) return

      val data = effectModel ?: return
      // Reports event 5, then restores full scale after any press shrink.
      listener ?.onEffectEvent( 5, targetIndex, data )
      animateScale( 1f )
   }

   /**
    * Scales the whole item or only the cover image to the given factor.
    */
   fun animateScale( scale: Float ){
      // Scales the whole item or only the cover, matching the view that receives touches.
      val target: View? = if( useItemView ) itemView else coverImage
      target?.animate()?.apply {
         scaleX( scale )
         scaleY( scale )
         duration = 100L
         start()
      }
   }

   fun updateDownloadProgress( progress : Int, position : Int ){
      // Ignores progress meant for another position and does nothing outside progress mode.
      if( boundPosition != position ) return
      if( ! showProgress ){
         return
      }
      if( progress >= 0 && progress <= 100 ){
         // 确保进度视图可见
         if( progressView ?.visibility != View.VISIBLE ){
            progressView ?.let { ViewUtils5.setViewVisibility( it, View.VISIBLE ) }
         }
         progressView ?.setProgress( progress )
         // At 100 the ring grows to 1.8× over 200 ms, and ScaleEndListener runs when the growth
         // ends.
         if( progress == 100 ){
            progressView ?.animate() ?.apply {
               scaleX( 1.8f )
               scaleY( 1.8f )
               interpolator = InterpolatorFactory3.standard()
               duration = 200L
               setListener( ScaleEndListener( this@EffectItemViewHolder6, 25 ) )
               start()
            }
         }
      } else {
         // A value outside 0..100 hides the ring.
         progressView ?.let { ViewUtils5.setViewVisibility( it, View.GONE ) }
      }
   }
}
