/*
 * Holds serializable display settings for a social recommendation prompt: a type code plus title,
 * subtitle, button and toast texts.
 */
package app.ui

import java.io.Serializable

data class SocialRecFriendsConfig(val socialRecType:Int=0,val title:String="",val subTitle:String="",val buttonText:String="",val toast:String="") : Serializable {
    override fun toString(): String =
        "SocialRecommendFriendsConfig(socialRecType=$socialRecType, title=$title, subTitle=$subTitle, buttonText=$buttonText, toast=$toast)"
}
